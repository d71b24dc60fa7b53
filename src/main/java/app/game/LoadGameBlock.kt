package app.game

import app.api.ApiErrorResponse
import app.api.ApiSuccessResponse
import com.torlarel.app.game.GameViewModel
import com.torlarel.app.game.model.GameData
import com.torlarel.app.model.BaseResponse2
import com.torlarel.app.network.ApiResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the game (games/config) for GameViewModel.loadGame: the game goes to the game stream, a
 * failure's text to the error stream. Loading ends either way.
 */
class LoadGameBlock(
    private val viewModel: GameViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = viewModel.networkDataSource.apiService
        val response = api.getGamesConfig()
        when (response) {
            is ApiSuccessResponse -> viewModel.mutableGame.setValue(response.body.data)
            is ApiErrorResponse -> viewModel.mutableError.setValue(response.message)
            else -> {}
        }
        viewModel.mutableLoading.setValue(false)
    }
}
