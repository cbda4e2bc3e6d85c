// Stand-in for Meta Audience Network's AdError: a type only; the stand-in never reports an error.
package com.facebook.ads;

public class AdError {
}
