package com.fenvofen.yatusydghsa.antnet

/**
 * Request parameters: the map handed to the @FieldMap / @QueryMap calls of ApiService.
 */
open class NuHashMap : HashMap<String, Any>()
