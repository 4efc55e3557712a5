// A small stand-in for TensorFlow Lite (org.tensorflow.lite), written for this project (not the
// library's code); the real runtime loads only on Android devices.
// A hardware delegate handed to Interpreter.Options.
package org.tensorflow.lite;

public interface Delegate {
}
