/*
 * Entry activity holding the fl_main_frames container that every screen is swapped into. On
 * creation the presenter picks the first screen through acOnCreated, which can use the saved flag
 * from hasInfo and then call showGame or showCapcha. Back presses are first offered to a visible
 * GameFragment's own history before the default behaviour runs.
 */
package com.zenveza.developing.calculator.view

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.zenveza.developing.calculator.R
import com.zenveza.developing.calculator.contract.IMainContract
import com.zenveza.developing.calculator.presenter.MainPresenter

class MainActivity : AppCompatActivity(), IMainContract.View {

    private lateinit var mPresenter : IMainContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        mPresenter = MainPresenter(this)
        mPresenter.acOnCreated()
    }

    override fun onBackPressed() {
        // Compares exact classes, so a subclass of GameFragment would not match; if the GameView
        // has history, back steps within it, otherwise the activity's default back handling runs.
        if (this.supportFragmentManager.findFragmentById(R.id.fl_main_frames)!!::class.java
            == GameFragment::class.java ) {
            if (!(this.supportFragmentManager.findFragmentById(R.id.fl_main_frames)
                        as GameFragment).showPreviousGame()) super.onBackPressed()
        }
        else super.onBackPressed()
    }

    override fun showGame() {
        // add places the first screen into the container; later screens swap in through replace in
        // the fragments.
        supportFragmentManager.beginTransaction().add(R.id.fl_main_frames, GameFragment()).commit()
    }

    override fun showCapcha() {
        supportFragmentManager.beginTransaction().add(R.id.fl_main_frames, CapchaFragment()).commit()
    }

    /**
     * Returns false until CapchaFragment.saveInfo has stored true under the same preference file
     * and key.
     */
    override fun hasInfo(): Boolean {
        return getSharedPreferences(getString(R.string.calc_pref), AppCompatActivity.MODE_PRIVATE)
            .getBoolean(getString(R.string.calc_has_info), false)
    }

}
