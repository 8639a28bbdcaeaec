/*
 * Abstract source of layout helpers, fetched by position and replaced as a whole list.
 */
package app.layout.adapter;

import java.util.List;

public abstract class LayoutSlotProvider {
    public abstract LayoutHelper getSlot(int position);

    public abstract void setSlots(List<LayoutHelper> helpers);
}
