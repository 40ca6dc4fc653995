/*
 * A distinct view holder class that adds no members to BaseViewHolder.
 */
package com.aldavia.compression.adapter

import android.view.View

class CompressItemChild(view: View) : BaseViewHolder(view)
