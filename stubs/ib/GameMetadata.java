// Stand-in for an obfuscated games SDK internal: a game's metadata, which AdsDispatchTask kind 5
// queues on a screen controller; nothing in the project creates one.
package ib;

public final class GameMetadata {
}
