/*
 * Base RecyclerView adapter over a replaceable list. Each bind looks up the row's item and passes
 * it to the subclass's three-argument onBindViewHolder, then attaches the optional click and
 * long-click listeners to the row view. Listeners set later reach only rows bound after that.
 */
package com.cydator.sdk.feature.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

abstract class BaseBindingAdapter<T>( var data: List<T>): RecyclerView.Adapter<BaseBindingAdapter.BindingHolder>() {

   private var mOnItemClickListener: OnItemClickListener? = null

   private var mOnItemLongClickListener: OnItemLongClickListener? = null

   override fun getItemCount(): Int {
      return data.size
   }


   override fun onBindViewHolder(holder: BindingHolder, position: Int) {
      // The item is looked up at holder.adapterPosition, while the framework's position is passed
      // through unchanged.
      onBindViewHolder(holder, data[holder.adapterPosition], position);

      if (mOnItemClickListener != null) {
         holder.itemView.setOnClickListener {
            // layoutPosition is read when the click happens rather than captured at bind time, so
            // the reported index follows later moves.
            mOnItemClickListener!!.onItemClick(holder.itemView,holder.layoutPosition)
         }
      }

      if (mOnItemLongClickListener != null){
         holder.itemView.setOnLongClickListener {
            mOnItemLongClickListener!!.onItemLongClick(holder.itemView,holder.layoutPosition)
            // Returning true consumes the long press, so the plain click listener does not also
            // fire for it.
            true
         }
      }
   }

   interface OnItemClickListener {
      fun onItemClick(view: View, position: Int)
   }


   interface OnItemLongClickListener {
      fun onItemLongClick(view: View, position: Int)
   }

   fun setOnItemClickListener(onItemClickListener: OnItemClickListener?){
      this.mOnItemClickListener = onItemClickListener;
   }

   fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener?){
      this.mOnItemLongClickListener = onItemLongClickListener
   }

   class BindingHolder(view: View) : RecyclerView.ViewHolder(view) {
      var view : View = view
   }

   abstract fun onBindViewHolder(holder: BindingHolder, item: T, position: Int)

}
