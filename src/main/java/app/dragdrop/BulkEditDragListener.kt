/*
 * Moves cart products between a left and a right RecyclerView when a dragged item is dropped on a
 * list, its drop zone, or an item inside it. Item views carry their adapter position in their tag,
 * and the dragged view travels as the drag's local state. A cross-list drop removes the product
 * from the source, flips its isSelected flag, inserts it into the destination, then reports list
 * sizes and states to the ItemActionListener.
 */
package app.dragdrop

import android.view.DragEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIds
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import app.bulkedit.BulkEditCartAdapter2 as BulkEditV2Adapter

class BulkEditDragListener(
    private val listener: BulkEditV2Adapter.ItemActionListener,
    private val rvMainList: RecyclerView
) : View.OnDragListener {

    private var itemId = ResourceIds.itemRoot
    private val leftZoneId = ResourceIds.leftDropZone
    private val rightZoneId = ResourceIds.rightDropZone
    private val leftListId = ResourceIds.leftList
    private val rightListId = ResourceIds.rightList

    private var dragInProgress = false
    /**
     * Id of the latest drop target; updateEmptyState reads it to tell zone drops from list or item
     * drops.
     */
    private var lastTargetId = 0
    /**
     * Reset to -1 on every drop and set only when that drop lands on an item, so drops onto a
     * list or zone append.
     */
    private var draggedPosition = -1

    private fun handleDrop(target: View, event: DragEvent) {
        // Set on a drop and cleared when the next drag starts, so until then onDrag stops making
        // the dragged view visible again.
        dragInProgress = true
        val draggedView = event.localState as View
        val targetId = target.id
        lastTargetId = targetId
        draggedPosition = -1

        // Drops on any other view are ignored, after dragInProgress and lastTargetId were already
        // updated.
        if (targetId != itemId &&
            targetId != leftZoneId &&
            targetId != rightZoneId &&
            targetId != leftListId &&
            targetId != rightListId
        ) return

        val destinationList: RecyclerView
        if (targetId == leftZoneId || targetId == leftListId) {
            destinationList = target.rootView.findViewById<RecyclerView>(leftListId)!!
        } else if (targetId == rightZoneId || targetId == rightListId) {
            destinationList = target.rootView.findViewById<RecyclerView>(rightListId)!!
        } else {
            // Dropped onto an item: insert at that item's position
            destinationList = target.parent as RecyclerView
            draggedPosition = target.tag as Int
        }

        // The dragged view's parent is its source list, and its tag is its position in that
        // adapter.
        val sourceList = draggedView.parent as RecyclerView
        val sourceAdapter = sourceList.adapter as BulkEditV2Adapter
        val draggedViewPosition = draggedView.tag as Int
        val sourceId = sourceList.id
        val destinationId = destinationList.id

        // A drop back into the source list, even on another item, leaves the order unchanged.
        if (sourceId != destinationId) {
            moveItem(destinationList, sourceAdapter, draggedViewPosition, sourceId)
        }
    }

    /**
     * Emptying the right list calls onSelectAllChanged(true) and a right-zone drop calls it with
     * false; onItemCheckedChanged does the same for the left. Moving the last right-list item onto
     * the left zone gives onSelectAllChanged(true), then onItemCheckedChanged(false).
     */
    private fun updateEmptyState(sourceId: Int, destinationList: RecyclerView, sourceAdapter: BulkEditV2Adapter) {
        (destinationList.rootView.findViewById<RecyclerView>(rightListId)?.adapter)?.let {
            listener.onItemRemoved(it.itemCount)
        }
        (destinationList.rootView.findViewById<RecyclerView>(leftListId)?.adapter)?.let {
            listener.onQuantityChanged(it.itemCount)
        }
        if (sourceId == rightListId && sourceAdapter.itemCount < 1) {
            listener.onSelectAllChanged(true)
        }
        if (lastTargetId == rightZoneId) {
            listener.onSelectAllChanged(false)
        }
        if (sourceId == leftListId && sourceAdapter.itemCount < 1) {
            listener.onItemCheckedChanged(true)
        }
        if (lastTargetId == leftZoneId) {
            listener.onItemCheckedChanged(false)
        }
    }

    private fun moveItem(destinationList: RecyclerView, sourceAdapter: BulkEditV2Adapter, draggedViewPosition: Int, sourceId: Int) {
        val sourceProducts = sourceAdapter.getCartProducts()

        val movingProduct = sourceProducts[draggedViewPosition] as CartItem.CartProducts
        // Read before removeAt, so the index still names the moved product; this is what gets
        // inserted.
        val toastProduct = sourceAdapter.getCartProducts()[draggedViewPosition]

        val checked = movingProduct.isSelected
        // Selection flips on every cross-list move, so a product moved there and back keeps its
        // original state.
        movingProduct.isSelected = !checked
        sourceProducts.removeAt(draggedViewPosition)

        sourceAdapter.setCartProducts(sourceProducts)
        sourceAdapter.toggleCartProduct(movingProduct)
        sourceAdapter.notifyDataSetChanged()

        val destinationAdapter = destinationList.adapter as BulkEditV2Adapter
        val destinationProducts = destinationAdapter.getCartProducts()
        if (destinationProducts != null) {
            // A drop on an item inserts at that item's position; any other drop appends.
            val insertPosition = if (draggedPosition >= 0) draggedPosition else destinationProducts.size
            // With three destination products, a list drop inserts at 3 (the end); a drop on the
            // item tagged 1 inserts at 1, shifting former items 1 and 2 down.
            destinationProducts.add(insertPosition, toastProduct)
        }
        if (destinationProducts != null) {
            destinationAdapter.setCartProducts(destinationProducts)
        }

        destinationAdapter.notifyDataSetChanged()

        updateEmptyState(sourceId, destinationList, sourceAdapter)
    }

    override fun onDrag(v: View, event: DragEvent): Boolean {
        if (event.action == DragEvent.ACTION_DRAG_STARTED) {
            dragInProgress = false
        }
        if (event.action == DragEvent.ACTION_DROP) {
            handleDrop(v, event)
        }
        // Shows the dragged view again on every drag event until a drop happens in this drag.
        if (!dragInProgress && event.localState != null) {
            (event.localState as View).visibility = View.VISIBLE
        }
        // Returning true for every event, DRAG_STARTED included, keeps this view receiving the
        // rest of the drag.
        return true
    }
}
