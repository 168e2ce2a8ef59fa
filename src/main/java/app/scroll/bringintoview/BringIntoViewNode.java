/*
 * Tracks a scrollable container's size and a queue of bring-into-view requests, and computes how
 * far to scroll along one axis so that a requested rectangle comes into view. onSizeChanged stores
 * each new container size in offset. calculateOffsetFor, isWithinTolerance and
 * calculateScrollDelta all read offset, and a zero offset means no size has been reported yet.
 * Sizes and offsets pack two 32-bit halves into one long. The orientation ordinal picks the half:
 * 0 is the low half, 1 is the high half, and any other ordinal throws IllegalStateHandler.
 * ContinuationDispatcher label 0 uses these methods to resume requests that need no more scrolling
 * and to set an AnimationState target.
 */
package app.scroll.bringintoview;

import app.assertions.AssertionUtils;
import app.changes.SizeConversions;
import app.collection.ObjectVector;
import app.core.CoroutineFunction;
import app.coroutines.CoroutineBuilders;
import app.coroutines.StartMode;
import app.errors.IllegalStateHandler;
import app.geometry.RectBounds;
import app.lang.Checks;
import app.layout.PlacedLayout;
import app.modifier.Coordinator;
import app.modifier.NodeHelpers;
import app.modifier.PlacementAware;
import app.modifier.RemeasureAware;
import app.node.BaseNode;
import app.runtime.LocalKey;
import app.size.PackedSize;

public final class BringIntoViewNode extends BaseNode implements RemeasureAware, PlacementAware {
   public Orientation orientation;
   public final DensityScope interactionSource;
   public boolean reverse;
   /**
    * Layout whose bounds getTargetRect reports; while it is null or detached, getTargetRect
    * returns null.
    */
   public PlacedLayout coordinates;
   /**
    * Requests in arrival order with the newest at the end; calculateScrollDelta and
    * ContinuationDispatcher label 0 both walk it from the end.
    */
   public final RequestQueue pendingRequests = new RequestQueue(0);
   public boolean animationRunning;
   /**
    * While set, calculateScrollDelta falls back to getTargetRect when no request yields a
    * rectangle; ContinuationDispatcher label 0 clears it once that rectangle is within tolerance.
    */
   public boolean needsReset;
   public boolean targetReached;
   /**
    * Last size passed to onSizeChanged, still 0 before the first call; calculateScrollDelta
    * returns 0 and ContinuationDispatcher label 4 asserts while it is 0.
    */
   public long offset = 0L;

   public BringIntoViewNode(Orientation orientation, DensityScope interactionSource, boolean reverse) {
      this.orientation = orientation;
      this.interactionSource = interactionSource;
      this.reverse = reverse;
   }

   @Override
   public final boolean shouldAutoCancel() {
      return false;
   }

   @Override
   public final void onSizeChanged(long newSize) {
      // The old value is kept before overwriting, because the tolerance check below needs the size
      // the target was measured against.
      long previousSize = this.offset;
      this.offset = newSize;
      int ordinal = this.orientation.ordinal();
      int compared;
      if (ordinal != 0) {
         if (ordinal != 1) {
            throw new IllegalStateHandler(0);
         }

         compared = Checks.compare((int)(newSize >> 32), (int)(previousSize >> 32));
      } else {
         compared = Checks.compare((int)(newSize & 0xFFFFFFFFL), (int)(previousSize & 0xFFFFFFFFL));
      }

      // Only a shrink along the scroll axis counts: a low half going from 500 to 400 gives
      // compared -1. A grow or an unchanged axis does nothing, and so does a pending animation or
      // reset.
      if (compared < 0 && !this.animationRunning && !this.needsReset) {
         RectBounds it = this.getTargetRect();
         // Tested against previousSize, so targetReached records that the target already fitted
         // before the container shrank.
         if (it != null && this.isWithinTolerance(it, previousSize)) {
            this.targetReached = true;
         }
      }
   }

   public final RectBounds getTargetRect() {
      // The result is null unless this node is attached and coordinates is non-null and itself
      // attached; the coordinator is only fetched once the node is attached.
      if (this.isAttached) {
         Coordinator it = NodeHelpers.requireCoordinator(this);
         PlacedLayout layout = this.coordinates;
         if (layout != null) {
            if (!layout.isAttached()) {
               layout = null;
            }

            if (layout != null) {
               return it.boundsOf(layout, false);
            }
         }
      }

      return null;
   }

   public final boolean isWithinTolerance(RectBounds rect, long containerSize) {
      long delta = this.calculateOffsetFor(rect, containerSize);
      // Half a unit of slack on each component. For ordinal 0 a delta of (0, 0.3) passes, but (0,
      // -0.6) fails.
      return Math.abs(Float.intBitsToFloat((int)(delta >> 32))) <= 0.5F
         && Math.abs(Float.intBitsToFloat((int)(delta & 0xFFFFFFFFL))) <= 0.5F;
   }

   public final long calculateOffsetFor(RectBounds rect, long containerSize) {
      // Both components of the result are read as float bits, so the packed size from
      // onSizeChanged is converted before use.
      long size = SizeConversions.toSize(containerSize);
      int ordinal = this.orientation.ordinal();
      long low;
      long high;
      if (ordinal != 0) {
         if (ordinal != 1) {
            throw new IllegalStateHandler(0);
         }

         ScrollSpec spec = (ScrollSpec) NodeHelpers.currentValueOf(this, ScrollLocals.scrollSpec);
         float left = rect.left;
         // The spec gets the rectangle's leading edge, its extent along the axis, and the
         // container's extent from the high half; only the high half of the result is filled.
         long x = Float.floatToRawIntBits(spec.scrollDistance(left, rect.right - left, Float.intBitsToFloat((int)(size >> 32))));
         low = Float.floatToRawIntBits(0.0F);
         high = x << 32;
      } else {
         ScrollSpec spec = (ScrollSpec) NodeHelpers.currentValueOf(this, ScrollLocals.scrollSpec);
         float top = rect.top;
         // Same as the other branch but on the low half, using top and height, so the other
         // component stays zero.
         float y = spec.scrollDistance(top, rect.bottom - top, Float.intBitsToFloat((int)(size & 0xFFFFFFFFL)));
         long zero = Float.floatToRawIntBits(0.0F);
         low = Float.floatToRawIntBits(y);
         high = zero << 32;
      }

      // The mask is needed because the float bits were widened from int to long: a negative
      // distance such as -1.0F sign-extends and would otherwise overwrite the high half.
      return high | low & 0xFFFFFFFFL;
   }

   public final void launchAnimation() {
      LocalKey key = ScrollLocals.scrollSpec;
      ScrollSpec spec = (ScrollSpec) NodeHelpers.currentValueOf(this, key);
      // The assertion comes before the launch, so a second animation is reported instead of
      // silently running alongside the first.
      if (this.animationRunning) {
         AssertionUtils.fail("launchAnimation called when previous animation was running");
      }

      AnimationState state = new AnimationState(((ScrollSpec) NodeHelpers.currentValueOf(this, key)).animationSpec());
      // The coroutine receives this node, the new AnimationState and the spec that was read before
      // the assertion.
      CoroutineBuilders.launch(getCoroutineScope(), null, StartMode.UNDISPATCHED, new CoroutineFunction(this, state, spec, null, 3), 1);
   }

   @Override
   public final void onPlaced(PlacedLayout layout) {
   }

   /**
    * Picks the rectangle to scroll to from the pending requests, newest first: the last one that
    * still fits the viewport along the scroll axis, or the first oversized one if none fit before
    * it. Falls back to the tracked target rectangle while a reset is pending. Returns the scroll
    * distance computed by the given spec, or 0 when there is no size or no rectangle.
    */
   public static final float calculateScrollDelta(BringIntoViewNode bringIntoViewNode, ScrollSpec bringIntoViewResponder) {
      // A node with no reported size cannot measure fits, so it scrolls nowhere.
      if (!PackedSize.areEqual(bringIntoViewNode.offset, 0L)) {
         ObjectVector requests = bringIntoViewNode.pendingRequests.items;
         int i = requests.size - 1;
         Object[] content = requests.content;
         int length = content.length;
         RectBounds fallback = null;
         RectBounds childRectInRoot;
         // The loop runs only when the last index lies inside the backing array. Requests whose
         // bounds evaluate to null are skipped and do not end the search.
         if (i < length) {
            childRectInRoot = null;
            for (; i >= 0; i--) {
               RectBounds it = (RectBounds) ((ViewRequest) content[i]).bounds.execute();
               if (it != null) {
                  long rectSize = it.getSize();
                  long nodeBounds = SizeConversions.toSize(bringIntoViewNode.offset);
                  int ordinal = bringIntoViewNode.orientation.ordinal();
                  int compared;
                  if (ordinal != 0) {
                     if (ordinal != 1) {
                        throw new IllegalStateHandler(0);
                     }

                     compared = Float.compare(Float.intBitsToFloat((int) (rectSize >> 32)),
                           Float.intBitsToFloat((int) (nodeBounds >> 32)));
                  } else {
                     compared = Float.compare(Float.intBitsToFloat((int) (rectSize & 0xFFFFFFFFL)),
                           Float.intBitsToFloat((int) (nodeBounds & 0xFFFFFFFFL)));
                  }

                  // With a 100-unit container and requests sized [50, 120, 80] (newest last), 80
                  // fits and becomes the candidate, then 120 overflows with a candidate already
                  // set, so 80 is kept. With [50, 80, 120], 120 overflows first and is kept.
                  if (compared > 0) {
                     if (childRectInRoot == null) {
                        childRectInRoot = it;
                     }
                     break;
                  }

                  childRectInRoot = it;
               }
            }
         } else {
            childRectInRoot = null;
         }

         // A null candidate here means every request was skipped or the queue was empty.
         if (childRectInRoot == null) {
            if (bringIntoViewNode.needsReset) {
               fallback = bringIntoViewNode.getTargetRect();
            }

            if (fallback == null) {
               return 0.0F;
            }

            childRectInRoot = fallback;
         }

         long size = SizeConversions.toSize(bringIntoViewNode.offset);
         int ordinal = bringIntoViewNode.orientation.ordinal();
         if (ordinal != 0) {
            if (ordinal != 1) {
               throw new IllegalStateHandler(0);
            }

            float left = childRectInRoot.left;
            return bringIntoViewResponder.scrollDistance(left, childRectInRoot.right - left,
                  Float.intBitsToFloat((int) (size >> 32)));
         }

         float leading = childRectInRoot.top;
         return bringIntoViewResponder.scrollDistance(leading, childRectInRoot.bottom - leading,
               Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)));
      }

      return 0.0F;
   }
}
