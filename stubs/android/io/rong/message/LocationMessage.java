// Working replacement of RongCloud's IM location message (its server cannot be had): the app only
// tells it apart from other messages, so it carries no members of its own.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class LocationMessage extends MessageContent {
}
