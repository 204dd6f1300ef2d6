/*
 * All behaviour comes from step one; step 2 selects the second layout and step-bar ids.
 */
package com.fenvofen.yatusydghsa.sumfg

/**
 * Step two of the loan demand flow (host TyLnDem): records the flow at step two and, on confirm,
 * moves the host on to step three.
 */
class TyFgLoanDemandStepTwo : TyFgLoanDemandStepOne() {
    override val step = 2
}
