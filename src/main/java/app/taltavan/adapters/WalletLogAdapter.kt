/*
 * Binds wallet log rows from the list the caller passes in, which the adapter then changes in
 * place. addItems appends a page and clear empties it, so the caller's list and the rows shown
 * stay one and the same. Each row shows the description and date as given, with the amount in
 * rupees to two decimals, and a tap hands the row's model to the listener.
 */
package app.taltavan.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.taltavan.common.utils.extensions.formatByNumberDecimalRupee
import app.taltavan.data.model.WalletLogModel
import app.taltavan.databinding.WalletLogLiBinding

/**
 * Wallet transaction logs: description, amount in rupees and date, one row each.
 */
class WalletLogAdapter(
    private val list: ArrayList<WalletLogModel>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<WalletLogAdapter.LogViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogViewHolder =
        LogViewHolder(WalletLogLiBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LogViewHolder, position: Int) {
        val model = list[position]
        holder.binding.description.text = model.description
        // A negative amount keeps its sign after the symbol: -250.0 shows as "₹-250.00".
        holder.binding.amount.text = model.amount.formatByNumberDecimalRupee()
        holder.binding.date.text = model.createdAt
        holder.binding.root.setOnClickListener { listener.onItemClick(model) }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Appends a page after the rows already shown.
     */
    fun addItems(items: ArrayList<WalletLogModel>) {
        // With 20 rows shown and 10 added, rows 20 to 29 are reported as inserted.
        val start = list.size
        list.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    class LogViewHolder(val binding: WalletLogLiBinding) : RecyclerView.ViewHolder(binding.root)

    interface ItemClickListener {
        fun onItemClick(model: WalletLogModel)
    }
}
