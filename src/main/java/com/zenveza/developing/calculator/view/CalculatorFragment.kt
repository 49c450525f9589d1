/*
 * Builds a calculator keypad screen whose own job is only routing taps and showing text. Each
 * digit, point, operator, clear and equals control forwards its tap to a presenter created here
 * with this fragment as its view. The presenter reports back through showResult, which writes the
 * given string into the result text. The fragment keeps no operands or pending operator of its
 * own, so input order and arithmetic rules live behind ICalculatorContract.Presenter.
 */
package com.zenveza.developing.calculator.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zenveza.developing.calculator.R
import com.zenveza.developing.calculator.contract.ICalculatorContract
import com.zenveza.developing.calculator.presenter.CalculatorPresenter

class CalculatorFragment : Fragment(), ICalculatorContract.View{
    /**
     * Assigned in onViewCreated before any click listener is attached, so no listener can run
     * while it is still uninitialized.
     */
    private lateinit var mPresenter: ICalculatorContract.Presenter

    /**
     * Only inflates the layout; listeners are wired in onViewCreated because this.view is not
     * available until this method has returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
         // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_calculator, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is built each time the view is created, so whatever it holds starts
        // fresh after the view is destroyed and recreated; it must exist before the listeners
        // below can call it.
        mPresenter = CalculatorPresenter(this)

        // Each digit key passes its own literal value, so tapping iv_calc_seven calls
        // setNumber(7); the view!! is non-null here because onViewCreated follows a non-null
        // onCreateView.
        this.view!!.findViewById<ImageView>(R.id.iv_calc_one).setOnClickListener {
            mPresenter.setNumber(1)
        }
        this.view!!.findViewById<ImageView>(R.id.iv_calc_two).setOnClickListener {
            mPresenter.setNumber(2)
        }
        this.view!!.findViewById<ImageView>(R.id.iv_calc_three).setOnClickListener {
            mPresenter.setNumber(3)
        }
        this.view!!.findViewById<ImageView>(R.id.iv_calc_four).setOnClickListener {
            mPresenter.setNumber(4)
        }
        this.view!!.findViewById<ImageView>(R.id.iv_calc_five).setOnClickListener {
            mPresenter.setNumber(5)
        }
        this.view!!.findViewById<ImageView>(R.id.iv_calc_six).setOnClickListener {
            mPresenter.setNumber(6)
        }
        this.view!!.findViewById<ImageView>(R.id.iv_calc_seven).setOnClickListener {
            mPresenter.setNumber(7)
        }
        this.view!!.findViewById<ImageView>(R.id.iv_calc_eight).setOnClickListener {
            mPresenter.setNumber(8)
        }
        this.view!!.findViewById<ImageView>(R.id.iv_calc_nine).setOnClickListener {
            mPresenter.setNumber(9)
        }
        this.view!!.findViewById<ImageView>(R.id.iv_calc_zero).setOnClickListener {
            mPresenter.setNumber(0)
        }
        // Point, operator and clear keys send no argument, leaving the presenter to decide how
        // they combine with the digits entered so far.
        this.view!!.findViewById<ImageView>(R.id.iv_calc_point).setOnClickListener {
            mPresenter.setPoint()
        }
        this.view!!.findViewById<ImageView>(R.id.iv_calc_addition).setOnClickListener {
            mPresenter.addition()
        }
        this.view!!.findViewById<ImageView>(R.id.iv_calc_clear).setOnClickListener {
            mPresenter.clear()
        }
        this.view!!.findViewById<ImageView>(R.id.iv_calc_division).setOnClickListener {
            mPresenter.division()
        }
        this.view!!.findViewById<ImageView>(R.id.iv_calc_multiplication).setOnClickListener {
            mPresenter.multiplication()
        }
        this.view!!.findViewById<ImageView>(R.id.iv_calc_substraction).setOnClickListener {
            mPresenter.substraction()
        }
        // The equals control is looked up as a LinearLayout, not an ImageView, so the generic type
        // must match its element in fragment_calculator.
        this.view!!.findViewById<LinearLayout>(R.id.ll_calc_equal).setOnClickListener {
            mPresenter.calculate()
        }
    }

    /**
     * Called by the presenter; view!! throws if it arrives after this fragment's view has been
     * destroyed.
     */
    override fun showResult(result: String) {
        view!!.findViewById<TextView>(R.id.tv_calc_result)
            .text = result
    }
}
