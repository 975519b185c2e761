/*
 * Package-private denial reason for publishing an item, visible only inside the interactors
 * package.
 */
package com.caldavia.android_builder.modules.reselling.newStruct.interactors;

enum PublishItemDenial {

    NEED_LOGIN,
}
