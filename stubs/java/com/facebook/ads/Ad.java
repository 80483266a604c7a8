/* Stand-in for the Facebook Audience Network SDK: no ad service, only what this app calls. */
package com.facebook.ads;

/**
 * This declares nothing, unlike the SDK's Ad, which declares destroy().
 */
public interface Ad {
}
