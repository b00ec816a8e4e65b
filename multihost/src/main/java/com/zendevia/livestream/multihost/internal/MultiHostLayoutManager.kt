/*
 * Builds and positions per-user tiles for a multi-host stream inside one FrameLayout container.
 * Callers set streamers first. addStreamerView then inflates a tile for a uid, stores it in
 * bindingsByUid and calls relayoutViews, which picks a layout list by streamer count and places
 * the tiles in streamer order using fractions of the container size. rescaleLayout moves the same
 * tiles against a given content size without adding them again. Tile positions are applied in
 * posted runnables, so they take effect after the current call returns.
 */
package com.zendevia.livestream.multihost.internal

import android.content.Context
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import com.zendevia.common.livestream.LivestreamStreamer
import com.zendevia.livestream.MultihostLivestreamLayout
import com.zendevia.livestream.multihost.R
import com.zendevia.livestream.multihost.databinding.FwMultihostUserViewBinding

internal class MultiHostLayoutManager(
    private val context: Context,
    private val layoutSettings: Map<Int, List<MultihostLivestreamLayout>>
) {

    val multihostContainer = SizeAwareFrameLayout(this, context)
    /**
     * Tiles are kept in insertion order by uid. Adding a uid again replaces its binding but keeps
     * its original slot. Tiles whose uid is not in streamers stay here but are not shown.
     */
    val bindingsByUid = linkedMapOf<Int, FwMultihostUserViewBinding>()

    /**
     * Its size picks the layout from layoutSettings and its order sets the tile order, so update
     * it before calling addStreamerView or relayoutViews.
     */
    var streamers: Set<LivestreamStreamer> = emptySet()

    fun addStreamerView(uid: Int): TextureView {
        val binding =
            FwMultihostUserViewBinding.inflate(LayoutInflater.from(context), multihostContainer, false)

        val video = TextureView(context).apply { binding.userVideo.addView(this) }
        val streamer = streamers.find { it.uid == uid }
        // If the uid is not in streamers yet, the tile is left without its initial, color or name.
        if (streamer != null) {
            UserViewBinder.bindUserView(binding, streamer)
        }
        bindingsByUid[uid] = binding

        relayoutViews()

        return video
    }

    fun relayoutViews() {
        if (bindingsByUid.isEmpty()) {
            multihostContainer.removeAllViews()
            return
        }

        // With no layout for the current streamer count, the container keeps its current children.
        val multiHostLayout = layoutSettings[streamers.size] ?: return

        val containerRTL = multihostContainer.layoutDirection == View.LAYOUT_DIRECTION_RTL

        if (!containerRTL) {
            TransitionManager.beginDelayedTransition(multihostContainer)
        }

        multihostContainer.removeAllViews()

        filterBindingsByStreamers(bindingsByUid).values.forEachIndexed { index, binding ->
            val position = multiHostLayout[index]
            // Sizes are fractions of the container's current size; for example, a width of 0.5 on
            // a 1080-pixel container gives 540.
            val userViewWidth = (position.width * multihostContainer.width).toInt()
            val userViewHeight = (position.height * multihostContainer.height).toInt()
            val layoutParams = FrameLayout.LayoutParams(userViewWidth, userViewHeight)

            // The position is set after addView, and the container size is read again when the
            // runnable runs.
            binding.root.post {
                applyLayout(binding.root, position, multihostContainer, layoutParams, binding)
            }

            multihostContainer.addView(binding.root, index, layoutParams)
        }
    }

    private fun filterBindingsByStreamers(bindingsByUid: Map<Int, FwMultihostUserViewBinding>): Map<Int, FwMultihostUserViewBinding> {
        if (streamers.isEmpty()) return emptyMap()

        val orderedUids = streamers.map { it.uid }
        // Drops uids that have no streamer and sorts the rest with an IndexOrderComparator built
        // from the streamers' uids.
        return bindingsByUid.filterKeys { it in orderedUids }
            .toSortedMap(IndexOrderComparator(orderedUids))
    }

    fun rescaleLayout(contentViewWidth: Int, contentViewHeight: Int) {
        if (bindingsByUid.isEmpty()) return

        val multiHostLayout = layoutSettings[streamers.size] ?: return

        // Forces left-to-right, so later relayoutViews calls also run the animated transition.
        multihostContainer.layoutDirection = View.LAYOUT_DIRECTION_LTR
        filterBindingsByStreamers(bindingsByUid).values.forEachIndexed { index, binding ->
            val position = multiHostLayout[index]
            // Uses the passed content size instead of the container's own size, and no views are
            // removed or added here.
            val xAxis = (position.xAxis * contentViewWidth).toFloat()
            val yAxis = (position.yAxis * contentViewHeight).toFloat()
            val userViewWidth = (position.width * contentViewWidth).toInt()
            val userViewHeight = (position.height * contentViewHeight).toInt()
            val layoutParams = FrameLayout.LayoutParams(userViewWidth, userViewHeight)

            binding.root.post {
                applyPosition(binding.root, xAxis, yAxis, layoutParams)
            }
        }
    }

    companion object {

        val initialColors = arrayOf(
            R.color.fw_multihost__initial_color_1,
            R.color.fw_multihost__initial_color_2,
            R.color.fw_multihost__initial_color_3,
            R.color.fw_multihost__initial_color_4,
            R.color.fw_multihost__initial_color_5,
            R.color.fw_multihost__initial_color_6
        )

        private fun applyLayout(
            view: FrameLayout,
            position: MultihostLivestreamLayout,
            contentView: FrameLayout,
            layoutParams: FrameLayout.LayoutParams,
            binding: FwMultihostUserViewBinding
        ) {
            view.x = (position.xAxis * contentView.width).toFloat()
            view.y = (position.yAxis * contentView.height).toFloat()
            view.layoutParams = layoutParams
            binding.userInitial.requestLayout()
            binding.userUsername.requestLayout()
        }

        private fun applyPosition(
            view: FrameLayout,
            xAxis: Float,
            yAxis: Float,
            layoutParams: FrameLayout.LayoutParams
        ) {
            view.x = xAxis
            view.y = yAxis
            view.layoutParams = layoutParams
        }
    }
}
