// Stand-in for Meta Audience Network's Ad: the type passed to AdListener callbacks.
package com.facebook.ads;

public interface Ad {
}
