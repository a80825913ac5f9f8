/** Stand-in for the ad SDK's load error (not served): the stand-in's loads never fail. */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
}
