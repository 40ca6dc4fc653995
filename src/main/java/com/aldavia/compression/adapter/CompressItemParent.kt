/*
 * Another distinct view holder class, with no members beyond BaseViewHolder's own.
 */
package com.aldavia.compression.adapter

import android.view.View

class CompressItemParent(view: View) : BaseViewHolder(view)
