/*
 * Shows an error text passed in at creation plus a retry control. The message travels only through
 * the fragment arguments set by newInstance. On view creation the presenter is started with
 * frOnCreated, and the retry tap goes to tryConnection, whose outcome may be showGame swapping in
 * a fresh GameFragment.
 */
package com.zenveza.developing.calculator.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenveza.developing.calculator.R
import com.zenveza.developing.calculator.contract.IErrorContract
import com.zenveza.developing.calculator.presenter.ErrorPresenter

class ErrorFragment : Fragment(), IErrorContract.View {
    private lateinit var mPresenter: IErrorContract.Presenter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_error, container, false)
    }

    companion object {
        /**
         * Storing the message in arguments rather than a field lets it survive the system
         * recreating the fragment; the "error_message" key must match the one read in showMessage.
         */
        fun newInstance(message: String): ErrorFragment {
            val args = Bundle()
            val fragment = ErrorFragment()
            args.putString("error_message", message)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = ErrorPresenter(this)
        // Must run after the presenter is assigned, since the presenter may call back into this
        // view from here.
        mPresenter.frOnCreated()

        this.view!!.findViewById<TextView>(R.id.tv_error_btn).setOnClickListener {
            mPresenter.tryConnection()
        }
    }

    override fun showMessage() {
        // arguments!! throws if the fragment was built with the plain constructor instead of
        // newInstance; a missing key yields null, which shows as empty text.
        view!!.findViewById<TextView>(R.id.tv_error_message).text = arguments!!
            .getString("error_message")
    }

    override fun showGame() {
        this.activity!!.supportFragmentManager.beginTransaction()
            .replace(R.id.fl_main_frames, GameFragment()).commit()
    }

}
