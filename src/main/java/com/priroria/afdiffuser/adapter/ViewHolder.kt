package com.priroria.afdiffuser.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * @description: RecyclerView ViewHolder
 */
class ViewHolder<V : ViewBinding>(val v: V):RecyclerView.ViewHolder(v.root) {
}
