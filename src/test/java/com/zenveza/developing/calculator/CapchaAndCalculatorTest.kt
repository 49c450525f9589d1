/*
 * Drives the captcha and calculator screens by tapping views on a launched activity and reading
 * back what they show. Each test gets a fresh activity from launch without the saved flag, so it
 * starts on the captcha. tap clicks a plain view or one RecyclerView row, then idles the main
 * looper so posted work and fragment changes finish before the asserts run.
 */
package com.zenveza.developing.calculator

import android.content.Context
import android.os.Looper
import android.view.View
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import com.zenveza.developing.calculator.view.CalculatorFragment
import com.zenveza.developing.calculator.view.CapchaFragment
import com.zenveza.developing.calculator.view.GameFragment

@RunWith(RobolectricTestRunner::class)
class CapchaAndCalculatorTest {
    /**
     * JUnit makes a new instance for each test method, so each test launches its own activity.
     */
    private val activity = launch()

    private fun tap(id: Int, position: Int = -1) {
        val view = activity.findViewById<View>(id)
        // For a RecyclerView, position picks the adapter row, and the holder must already be laid
        // out or the !! throws. The default -1 is only meant for plain views.
        if (view is RecyclerView) view.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        else view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The digit itself is used as the keypad row, so this relies on row n of rv_capcha_btns
     * entering digit n.
     */
    private fun typeDigits(vararg digits: Int) = digits.forEach { tap(R.id.rv_capcha_btns, it) }

    /**
     * An empty slot reads back as an empty string.
     */
    private fun slots(): List<String> {
        val input = activity.findViewById<RecyclerView>(R.id.rv_capcha_input)
        return (0 until 4).map {
            (input.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString()
        }
    }

    @Test
    fun digitsFillTheSlotsAndATapEmptiesOne() {
        typeDigits(1, 9, 2, 8)
        assertEquals(listOf("1", "9", "2", "8"), slots())
        // Tapping slot 1 clears it, and the next digit fills that empty slot rather than going
        // after the last one.
        tap(R.id.rv_capcha_input, 1)
        assertEquals(listOf("1", "", "2", "8"), slots())
        typeDigits(5)
        assertEquals(listOf("1", "5", "2", "8"), slots())
    }

    @Test
    fun onlyTheRightCodeOpensTheGame() {
        // Only three digits are entered, so the code is incomplete. It gets the same wrong-code
        // toast and the captcha screen stays.
        typeDigits(1, 9, 2)
        tap(R.id.tv_capcha_btn)
        assertEquals("Вы ввели неправильный код", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.shownFragment() is CapchaFragment)

        // The fourth digit completes 1928, which opens the game and stores the flag that
        // launch(savedFlag = true) presets.
        typeDigits(8)
        tap(R.id.tv_capcha_btn)
        assertTrue(activity.shownFragment() is GameFragment)
        assertTrue(activity.getSharedPreferences(activity.getString(R.string.calc_pref), Context.MODE_PRIVATE)
            .getBoolean(activity.getString(R.string.calc_has_info), false))
    }

    @Test
    fun calculatorOpensFromTheCaptchaAndShowsTheExpressionAndItsResult() {
        tap(R.id.tv_capcha_calc)
        assertTrue(activity.shownFragment() is CalculatorFragment)
        val result = activity.findViewById<TextView>(R.id.tv_calc_result)
        // An operator with no number before it is refused, so the display keeps its initial 0.
        tap(R.id.iv_calc_addition)
        assertEquals("0", result.text)
        listOf(R.id.iv_calc_two, R.id.iv_calc_addition, R.id.iv_calc_three, R.id.iv_calc_multiplication,
            R.id.iv_calc_four).forEach { tap(it) }
        assertEquals("2+3*4", result.text)
        // Evaluation runs left to right, so (2+3)*4 gives 20, not 14.
        tap(R.id.ll_calc_equal)
        assertEquals("20", result.text)
        tap(R.id.iv_calc_seven)
        tap(R.id.iv_calc_clear)
        assertEquals("0", result.text)
    }

    @Test
    fun calculatorShowsAnErrorForADivisionByZeroOrAnOperandBeyondInt() {
        tap(R.id.tv_capcha_calc)
        val result = activity.findViewById<TextView>(R.id.tv_calc_result)
        // The division has an empty right operand, which counts as 0.
        listOf(R.id.iv_calc_seven, R.id.iv_calc_division, R.id.ll_calc_equal).forEach { tap(it) }
        assertEquals("Ошибка", result.text)
        // the failed expression is cleared and does not feed the next one
        listOf(R.id.iv_calc_five, R.id.ll_calc_equal).forEach { tap(it) }
        assertEquals("5", result.text)
        // Eleven nines are more digits than Int's maximum 2147483647 has, so the operand cannot be
        // an Int.
        repeat(11) { tap(R.id.iv_calc_nine) }
        tap(R.id.ll_calc_equal)
        assertEquals("Ошибка", result.text)
    }
}
