// Stand-in for the mobile page framework's data to bind to a page: values by control id.
package kd.occ.ocepfp.common.entity;

import kd.bos.dataentity.entity.DynamicObject;

public class ExtDynamicObject extends DynamicObject {
}
