package com.fenvofen.yatusydghsa.sumfg

import com.fenvofen.yatusydghsa.antnet.NuHashMap

/*
 *
 * 提交借款资料请求参数
 *
 */
class LoanInfoParams : NuHashMap()
