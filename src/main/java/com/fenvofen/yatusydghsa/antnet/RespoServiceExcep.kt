package com.fenvofen.yatusydghsa.antnet

/**
 * An error answered by the service. MdeBaseObserver passes its message straight to onBaseError.
 */
class RespoServiceExcep(message: String?) : RuntimeException(message)
