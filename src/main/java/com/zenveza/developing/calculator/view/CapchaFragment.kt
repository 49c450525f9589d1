/*
 * Shows a check screen with two RecyclerViews, one for input and one for buttons, both filled by
 * the presenter from the application context. Two text controls send "go further" and "calculator"
 * requests to the presenter. Depending on its decision, the fragment replaces the main container
 * with CalculatorFragment or GameFragment, shows one of two fixed-text error toasts, or saves a
 * flag in shared preferences that MainActivity.hasInfo reads on later launches.
 */
package com.zenveza.developing.calculator.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.zenveza.developing.calculator.R
import com.zenveza.developing.calculator.contract.ICapchaContract
import com.zenveza.developing.calculator.presenter.CapchaPresenter

class CapchaFragment : Fragment(), ICapchaContract.View {
   /**
    * Unlike the other screens this field is not private; it is set in onViewCreated before any
    * use.
    */
   lateinit var mPresenter: ICapchaContract.Presenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_capcha, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter =
            CapchaPresenter(this)
        // The application context is handed over rather than the activity, so the presenter's
        // adapters are not tied to this activity instance.
        mPresenter.initInput(
            this.view!!.findViewById<RecyclerView>(R.id.rv_capcha_input),
            this.activity!!.applicationContext
        )
        mPresenter.initBtn(
            this.view!!.findViewById<RecyclerView>(R.id.rv_capcha_btns),
            this.activity!!.applicationContext
        )
        this.view!!.findViewById<TextView>(R.id.tv_capcha_btn).setOnClickListener {
            mPresenter.goFurther()
        }
        this.view!!.findViewById<TextView>(R.id.tv_capcha_calc).setOnClickListener {
            mPresenter.calculate()
        }
    }

    /**
     * replace removes this fragment from fl_main_frames, and with no back stack entry a back press
     * does not return here.
     */
    override fun showCalculator() {
        this.activity!!.supportFragmentManager.beginTransaction()
            .replace(R.id.fl_main_frames, CalculatorFragment()).commit()
    }

    override fun showGame() {
        this.activity!!.supportFragmentManager.beginTransaction()
            .replace(R.id.fl_main_frames, GameFragment()).commit()
    }

    override fun showErrorInput() {
        Toast.makeText(context, "Вы ввели неправильный код", Toast.LENGTH_LONG).show()
    }

    override fun showErrorCheck() {
        Toast.makeText(context, "Отметьте галочку", Toast.LENGTH_LONG).show()
    }

    /**
     * Writes true under calc_has_info in the calc_pref file, the same file and key
     * MainActivity.hasInfo reads, so both resource names must stay in step; apply saves
     * asynchronously.
     */
    override fun saveInfo() {
        val editor = this.activity!!.getSharedPreferences(
            getString(R.string.calc_pref), AppCompatActivity.MODE_PRIVATE).edit()
        editor.putBoolean(getString(R.string.calc_has_info), true)
        editor.apply()
    }
}
