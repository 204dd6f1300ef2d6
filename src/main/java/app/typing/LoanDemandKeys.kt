package app.typing

import com.antydfiyftfc.poiuligjhfrgf.R

// Loan demand step three: its ten questions in group order.

/** Preference keys of the ten answers (the chosen option's number, from 1; 0 = unanswered). */
val keysum = arrayOf(
    "step3_accumulation_fund", "step3_social_security", "step3_house_property", "step3_car_property",
    "step3_sesame_score", "step3_insurance_policy", "step3_car_loan", "step3_house_loan",
    "step3_use_borrow", "step3_micro_credit"
)

/** Request field names of the ten answers, in the order of keysum. */
val loanInfoParamsKey = arrayOf(
    "accumulationFund", "socialSecurity", "houseProperty", "carProperty", "sesameScore",
    "insurancePolicy", "carLoan", "houseLoan", "useBorrow", "microCredit"
)

/** The 28 radio buttons in group order (groups of 3, 3, 3, 3, 5, 3, 2, 2, 2, 2). */
val radioId = intArrayOf(
    R.id.step3_radio_1, R.id.step3_radio_2, R.id.step3_radio_3, R.id.step3_radio_4, R.id.step3_radio_5,
    R.id.step3_radio_6, R.id.step3_radio_7, R.id.step3_radio_8, R.id.step3_radio_9, R.id.step3_radio_10,
    R.id.step3_radio_11, R.id.step3_radio_12, R.id.step3_radio_13, R.id.step3_radio_14, R.id.step3_radio_15,
    R.id.step3_radio_16, R.id.step3_radio_17, R.id.step3_radio_18, R.id.step3_radio_19, R.id.step3_radio_20,
    R.id.step3_radio_21, R.id.step3_radio_22, R.id.step3_radio_23, R.id.step3_radio_24, R.id.step3_radio_25,
    R.id.step3_radio_26, R.id.step3_radio_27, R.id.step3_radio_28
)
