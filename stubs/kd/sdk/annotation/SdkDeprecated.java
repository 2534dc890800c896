// Stand-in for the SDK's mark of a deprecated member.
package kd.sdk.annotation;

public @interface SdkDeprecated {
}
