/*
 * Extends BaseResponse with an optional LeaderBoard under data.
 */
package com.torlarel.app.model

data class LeaderBoardData(
    val data:LeaderBoard?=null
):BaseResponse()
