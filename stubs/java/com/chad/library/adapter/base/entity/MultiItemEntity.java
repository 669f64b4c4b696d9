// Stand-in for the BaseRecyclerViewAdapterHelper library: an item that says which layout it uses.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
