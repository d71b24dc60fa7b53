/*
 * Groups the user position, a header and the leaderboard item list, all nullable.
 */
package com.torlarel.app.model

data class LeaderBoard(
   val user_position:String?=null,
   val header:String?=null,
   val leaderboard:List<LeaderBoardItem>?=null
)
