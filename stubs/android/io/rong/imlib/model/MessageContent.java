// Working replacement of RongCloud's IM model (its server cannot be had): the common type of
// message contents (text, image, location).
package io.rong.imlib.model;

public abstract class MessageContent {
}
