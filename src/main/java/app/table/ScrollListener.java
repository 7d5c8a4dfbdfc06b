/*
 * Keeps a controller's view in step with its scroll bars. Each bar event moves the view along one
 * axis and keeps the other coordinate.
 */
package app.table;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class ScrollListener implements AdjustmentListener
{
	private final ScrollController controller;

	public void adjustmentValueChanged(AdjustmentEvent evt) {
		// Events raised while the controller itself is adjusting are ignored, so programmatic bar
		// changes do not feed back into the view.
		if (controller.isAdjusting(controller)) {
			return;
		}
		if (evt.getAdjustable() == controller.getHorizontalBar(controller)) {
			controller.getView(controller).scrollTo(evt.getValue(), controller.getView(controller).viewPosition.y);
			// The position is always stored, but redrawing is skipped while the view has no width.
			if (controller.getView(controller).getWidth() <= 0) {
				return;
			}
			controller.getView(controller).updateView();
			return;
		}
		// Events from any other adjustable fall through and are ignored.
		if (evt.getAdjustable() == controller.getVerticalBar(controller)) {
			controller.getView(controller).scrollTo(controller.getView(controller).viewPosition.x, evt.getValue());
			if (controller.getView(controller).getWidth() > 0) {
				controller.getView(controller).updateView();
			}
		}
	}

	ScrollListener(ScrollController ctrl) {
		controller = ctrl;
	}

}
