// Stand-in for io.ticofab androidgpxparser's WayPoint.
package io.ticofab.androidgpxparser.parser.domain;

public class WayPoint extends Point {}
