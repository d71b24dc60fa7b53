/*
 * A callable that moves two counters together, down by one in mode 0 and up by one in any other
 * mode. It then hands the callback a copy of the option.
 */
package app.ordering.ui

import androidx.compose.runtime.MutableIntState
import com.torlarel.app.ordering.models.Option

class OptionQuantityAction(val callback : (Option) -> Unit,val option : Option,val firstCounter : MutableIntState,val secondCounter : MutableIntState,val mode: Int) : () -> Unit {
    override fun invoke() {
        adjustCounters()
    }

    fun adjustCounters() {

        if (mode == 0){
            firstCounter.intValue -= 1
            secondCounter.intValue -= 1
            // The copy is read after both counters change, so a first counter at 3 in mode 0 sends
            // currentSelection 2.
            callback(option.copy(currentSelection = firstCounter.intValue))
        }
        else {
            firstCounter.intValue += 1
            secondCounter.intValue += 1
            callback(option.copy(currentSelection = firstCounter.intValue))
        }
    }
}
