// Stand-in for the TV platform SDK (the device's own SDK), not the real one.
package com.changhong.tvos.common.exception;

public class SourceNotFoundException extends Exception {
}
