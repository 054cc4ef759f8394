/*
 * Shows top-up offers as cards in a RecyclerView and tracks which card is selected. When a card is
 * bound, its colors are first reset to defaults and then highlighted if its row is the tapped
 * position or its model is already flagged selected, and the result is written back to the model.
 * A tap either passes the model straight to the listener when directClick is true, or calls
 * selectItem, which clears every flag, stores the position and rebinds all rows.
 */
package app.taltavan.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.taltavan.R
import app.taltavan.common.utils.TextUtils
import app.taltavan.common.utils.extensions.formatByNumberDecimalRupee
import app.taltavan.common.utils.extensions.formatByNumberRupee
import app.taltavan.data.model.TopUpModel
import app.taltavan.databinding.TopupDetailedLiBinding

class RechargeAdapter(
    var topUpList: ArrayList<TopUpModel> = arrayListOf(), private val listener: ItemClickListener?, ) : RecyclerView.Adapter<RechargeAdapter.CardViewHolder>() {
    var vip = false
    var directClick = false

    /**
     * -1 means no row has been tapped, since real positions start at 0.
     */
    private var selectedItemPosition = -1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.topup_detailed_li,
            parent, false)
        return CardViewHolder(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val model = topUpList[position]
        val context: Context = holder.binding.root.context
        // An item stays highlighted if it is the tapped one or was already marked selected
        val isSelected = position == selectedItemPosition || model.isSelected
        // Defaults are applied before the selection branch because holders are recycled, so a
        // reused card would otherwise keep another row's highlight.
        holder.binding.extraParent.setBackgroundColor(ContextCompat.getColor(context,R.color.recharge_pop_bg))
        holder.binding.cv.strokeColor = ContextCompat.getColor(context,R.color.grey_100)
        holder.binding.amount.setTextColor(ContextCompat.getColor(context,R.color.black))
        holder.binding.paytv.setTextColor(ContextCompat.getColor(context,R.color.black))
        holder.binding.cv.strokeWidth = 1
        // Favorite rows show the "Best" label and get 32 px of top padding to make room for it.
        if (model.favorite) {
            holder.binding.extra.visibility = View.VISIBLE
            holder.binding.topupParent.setPadding(0, 32, 0, 0)
        } else {
            holder.binding.extra.visibility = View.GONE
            holder.binding.topupParent.setPadding(0, 0, 0, 0)
        }
        // Selected favorites turn red and other selected rows pink; both widen the stroke from 1
        // to 16 and turn the text white.
        if (isSelected) {
            if (model.favorite) {
                holder.binding.extraParent.setBackgroundColor(ContextCompat.getColor(context,R.color.red_500))
                holder.binding.cv.strokeColor = ContextCompat.getColor(context,R.color.red_500)
                holder.binding.cv.strokeWidth = 16
                holder.binding.amount.setTextColor(ContextCompat.getColor(context,R.color.white))
                holder.binding.paytv.setTextColor(ContextCompat.getColor(context,R.color.white))
                model.isSelected = true
            } else {
                holder.binding.extraParent.setBackgroundColor(ContextCompat.getColor(context,R.color.pink_400))
                holder.binding.cv.strokeColor = ContextCompat.getColor(context,R.color.pink_400)
                holder.binding.cv.strokeWidth = 16
                holder.binding.amount.setTextColor(ContextCompat.getColor(context,R.color.white))
                holder.binding.paytv.setTextColor(ContextCompat.getColor(context,R.color.white))
                model.isSelected = true
            }
        } else {
            // Clearing the flag here means a row drawn plain stays plain on later binds unless it
            // is tapped again.
            model.isSelected = false
        }
        // Only the integer part of amount is compared, so an amount of 99.5 with talktime 99
        // counts as the same.
        val isAmountSame = model.amount.toInt() == model.talktime
        val talktime = model.talktime.formatByNumberRupee()
        val amount = model.amount.formatByNumberDecimalRupee()
        val count = model.freeCards.toString() + " free calls"

        // INVISIBLE keeps the space of the count and plus icon in the layout, unlike GONE.
        if (model.freeCards != 0) {
            holder.binding.cardCount.visibility = View.VISIBLE
            holder.binding.plusImg.visibility = View.VISIBLE
        } else {
            holder.binding.cardCount.visibility = View.INVISIBLE
            holder.binding.plusImg.visibility = View.INVISIBLE
        }
        // The struck-through figure is talktime when it differs from the amount, otherwise the
        // amount's integer part.
        if (!isAmountSame) {
            holder.binding.finalAmount.text = TextUtils.getStrikeThroughText(0, model.talktime)
        } else {
            holder.binding.finalAmount.text = TextUtils.getStrikeThroughText(0, model.amount.toInt())
        }
        holder.binding.cardCount.text = count
        holder.binding.extra.text = "Best"
        holder.binding.amount.text = amount
        // The position captured here stays current because every selection rebinds all rows.
        holder.binding.root.setOnClickListener {
            if (directClick) {
                listener?.onItemClick(model)
            } else {
                selectItem(position)
            }
        }
    }

    /**
     * All flags are cleared first because onBindViewHolder also highlights flagged models, so a
     * stale flag would leave two cards highlighted.
     */
    private fun selectItem(position: Int) {
        for (model in topUpList) {
            model.isSelected = false
        }
        selectedItemPosition = position
        notifyDataSetChanged()
    }

    /**
     * No notify call follows, so cards already drawn keep their highlight until the next rebind.
     */
    fun resetSelectPosition() {
        selectedItemPosition = -1
    }

    override fun getItemCount(): Int {
        return topUpList.size
    }

    fun clear() {
        topUpList.clear()
        notifyDataSetChanged()
    }

    /**
     * The adapter's own list is cleared and refilled rather than replaced, and then every row is
     * rebound.
     */
    fun addItems(list: ArrayList<TopUpModel>) {
        topUpList.clear()
        topUpList.addAll(list)
        notifyDataSetChanged()
    }

    inner class CardViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * The binding is created once per holder and reused on every bind.
         */
        var binding: TopupDetailedLiBinding = TopupDetailedLiBinding.bind(v)
    }

    interface ItemClickListener {
        fun onItemClick(item: TopUpModel)
    }
}
