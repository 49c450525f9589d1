/*
 * Hosts a GameView with a loading progress bar. On view creation the presenter is started with
 * frOnCreated and drives the screen through showGame, closeLoad and showError. showError swaps
 * this fragment for an ErrorFragment carrying the error string. MainActivity calls
 * showPreviousGame on back press so navigation inside the GameView is tried first.
 */
package com.zenveza.developing.calculator.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import com.zenveza.developing.calculator.R
import com.zenveza.developing.calculator.contract.IGameContract
import com.zenveza.developing.calculator.presenter.GamePresenter

class GameFragment : Fragment(), IGameContract.View {

    private lateinit var mPresenter: IGameContract.Presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_game, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = GamePresenter(this)
        mPresenter.frOnCreated()
    }

    override fun showGame() {
        // Passes this fragment into GameView.showGame.
        view!!.findViewById<GameView>(R.id.gv_game_main).showGame(this)
    }

    override fun showError(error: String) {
        this.activity!!.supportFragmentManager.beginTransaction()
            .replace(R.id.fl_main_frames, ErrorFragment.newInstance(error)).commit()
    }

    override fun closeLoad() {
        // GONE also frees the bar's layout space, not just hiding it.
        view!!.findViewById<ProgressBar>(R.id.pb_game_load).visibility = View.GONE
    }

    /**
     * Returns true when the GameView stepped back, telling the caller the back press is consumed;
     * false lets the caller fall through to default back handling.
     */
    fun showPreviousGame(): Boolean {
        return if (view!!.findViewById<GameView>(R.id.gv_game_main).canGoBack()) {
            view!!.findViewById<GameView>(R.id.gv_game_main).goBack()
            true
        } else false
    }
}
