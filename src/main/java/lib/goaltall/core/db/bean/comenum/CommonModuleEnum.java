/*
 * Lists the component kinds that a BaseDetailViewItem can be tagged with through its module field.
 */
package lib.goaltall.core.db.bean.comenum;

import java.io.Serializable;

/**
 * 描述：组件入口
 */

public enum CommonModuleEnum implements Serializable {
   LableEditText,LableRatingBar, LableEditTextToRight,LableCheckBox, LableDatePicker,LableSelect,LableTextView,ChildListView,LableWheelPicker,ImageGridSelPicker,Forms,ImageView
}
