// Stand-in for io.ticofab androidgpxparser's TrackPoint.
package io.ticofab.androidgpxparser.parser.domain;

public class TrackPoint extends Point {}
