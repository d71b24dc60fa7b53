package app.game

import app.api.ApiErrorResponse
import app.api.ApiSuccessResponse
import com.torlarel.app.game.GameViewModel
import com.torlarel.app.model.BaseResponse
import com.torlarel.app.network.ApiResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Redeems the game reward rewardId (games/redeemReward), started when the player confirms the
 * redeem sheet (RedeemPointsConfirmHandler). On success the reward's prompt goes to the message
 * stream (the done dialog) and the game is loaded again, so the lower coin balance shows; a
 * failure's text goes to the error stream and loading ends.
 */
class RedeemPointsBlock(
    private val viewModel: GameViewModel,
    private val rewardId: String?,
    private val redeemPrompt: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = viewModel.networkDataSource.apiService
        val response = api.redeemGameReward(rewardId)
        when (response) {
            is ApiSuccessResponse -> {
                viewModel.mutableMessage.setValue(redeemPrompt ?: response.body.responseStatus)
                LoadGameBlock(viewModel, null).invoke(scope)
            }
            is ApiErrorResponse -> {
                viewModel.mutableError.setValue(response.message)
                viewModel.mutableLoading.setValue(false)
            }
            else -> viewModel.mutableLoading.setValue(false)
        }
    }
}
