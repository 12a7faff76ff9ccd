/*
 * Generic RecyclerView adapter. Subclasses inflate a ViewBinding for each view type in
 * getViewBinding and fill it from one item in convert. This class wraps each binding in a
 * ViewHolder and passes convert the item at each position from the list it was given.
 */
package com.priroria.afdiffuser.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * @description: RecyclerView 通用适配器，子类提供 ViewBinding 和数据绑定
 */
abstract class CommonAdapter<T,V: ViewBinding> (mContext: Context, private val data: MutableList<T>): RecyclerView.Adapter<ViewHolder<V>>() {

    protected var mInflater: LayoutInflater

    init {
        mInflater = LayoutInflater.from(mContext)
    }

    abstract fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): V
    abstract fun convert(v: V, t: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<V> {
        return ViewHolder(getViewBinding(mInflater, parent, viewType))
    }

    override fun onBindViewHolder(holder: ViewHolder<V>, position: Int) {
        convert(holder.v, data[position], position)
    }

    fun updateData(newData: List<T>){
        // Changes the constructor's list in place, so the caller's reference sees the new
        // contents, and every row is then redrawn.
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun getItem(position: Int): T {
        return data[position]
    }

}
