/*
 * Drives the digit-entry check screen by linking a CapchaModel to two RecyclerViews: a horizontal
 * row showing the entered digits and a grid of ten digit buttons. Pressing a button writes that
 * digit into the model and redraws the row, and tapping a cell in the row blanks it again.
 * goFurther then compares the model's text with a fixed string and asks the view either to save
 * and open the game or to report an error. initInput must run before any button press, because the
 * button click handler uses mAdapterInput.
 */
package com.zenveza.developing.calculator.presenter

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenveza.developing.calculator.R
import com.zenveza.developing.calculator.contract.ICapchaContract
import com.zenveza.developing.calculator.model.CapchaModel

/**
 * Presenter фрагмента с каптчей;
 * @param mView контракт фрагмента;
 */
class CapchaPresenter(val mView: ICapchaContract.View) : ICapchaContract.Presenter {

    /**
     * Модель данных
     */
    private val mModel: CapchaModel = CapchaModel()

    /**
     * Адаптер с отображением набранных цифр
     */
    private lateinit var mAdapterInput: RecyclerView.Adapter<InputHolder>

    /**
     * Adapter for the ten digit buttons, set up by initBtn.
     */
    private lateinit var mAdapterButtons: RecyclerView.Adapter<RecyclerView.ViewHolder>

    /**
     * Переход на следующий экран;
     */
    override fun goFurther() {
        // Only an exact string match passes; a blank slot or any other digit sends the user to
        // showErrorInput.
        if("1928" == mModel.inputToString()) {
            // The info is saved before switching screens.
            mView.saveInfo()
            mView.showGame()
        } else {
            mView.showErrorInput()
        }
    }

    override fun calculate() {
        mView.showCalculator()
    }

    /**
     * Настройка recycler, который отображает набранные на кнопках цифры;
     * @param recyclerView recycler
     * @param context контекст
     */
    override fun initInput(recyclerView: RecyclerView, context: Context) {
        // One horizontal row, one cell per input slot.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mAdapterInput = object : RecyclerView.Adapter<InputHolder>() {

            override fun getItemCount(): Int {
                // The row always has inputCount cells, and each position reads mInputChars at the
                // same index.
                return mModel.inputCount
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InputHolder {
                val itemView = LayoutInflater.from(context).inflate(R.layout.item_capcha_input, parent, false)
                val holder = InputHolder(itemView)
                itemView.setOnClickListener {
                    // adapterPosition is NO_POSITION while the holder is detached or a layout is
                    // pending, so such a tap is ignored.
                    val p = holder.adapterPosition
                    if(p != RecyclerView.NO_POSITION) {
                        // -1 означает пустую позицию
                        mModel.mInputChars[p] = -1
                        // Only the cleared cell is rebound, and it then shows blank.
                        mAdapterInput.notifyItemChanged(p)
                    }
                }
                return holder
            }

            override fun onBindViewHolder(holder: InputHolder, position: Int) {
                val item = mModel.mInputChars[position]
                // Any negative value, such as the -1 set on a tap, is shown as an empty cell
                // instead of the number.
                if(item < 0)
                    holder.setInputText("")
                else
                    holder.setInputText(item.toString())
            }
        }
        recyclerView.adapter = mAdapterInput;
    }

    /**
     * Настройка recycler с кнопками ввода
     * @param recyclerView recycler
     * @param context контекст
     */
    override fun initBtn(recyclerView: RecyclerView, context: Context) {
        // The span equals inputCount, so the ten buttons wrap into rows: a span of 4 gives rows
        // 0-3, 4-7 and 8-9.
        recyclerView.layoutManager = GridLayoutManager(context, mModel.inputCount)
        mAdapterButtons = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Positions 0 to 9 are also the digit values.
            override fun getItemCount(): Int = 10;
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val itemView = LayoutInflater.from(context).inflate(R.layout.item_capcha_btn, parent, false)
                val holder = ButtonHolder(itemView)
                itemView.setOnClickListener {
                    val p = holder.adapterPosition
                    if(p != RecyclerView.NO_POSITION) {
                        // The tapped position is passed as the digit; which slot it fills is
                        // decided inside the model.
                        mModel.setNumber(p)
                        // The whole row is redrawn because the changed slot is not known here.
                        mAdapterInput.notifyDataSetChanged()
                    }
                }
                return holder
            }

            // Only ButtonHolder instances are created by this adapter, so the cast always holds.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder as ButtonHolder).setNumber(position)
            }
        }
        recyclerView.adapter = mAdapterButtons
    }

    /**
     * Holder для цифр, набранных с помощью кнопок
     * @param itemView view разметки item_capcha_input
     */
    inner class InputHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Текст
         */
        private val mInput: TextView = itemView.findViewById(R.id.tv_capcha_in_char)

        /**
         * Установка текста
         * @param input текст
         */
        fun setInputText(input: String) {
            mInput.text = input
        }
    }

    /**
     * Holder для кнопок
     * @param itemView view разметки item_capcha_btn
     */
    inner class ButtonHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Кнопка
         */
        private val mButton: TextView = itemView.findViewById(R.id.tv_capcha_number)

        /**
         * Установка цифры
         * @param number цифра
         */
        fun setNumber(number: Int) {
            mButton.text = number.toString()
        }
    }
}
