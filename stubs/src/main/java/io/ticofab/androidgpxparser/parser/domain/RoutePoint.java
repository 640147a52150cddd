// Stand-in for io.ticofab androidgpxparser's RoutePoint.
package io.ticofab.androidgpxparser.parser.domain;

public class RoutePoint extends Point {}
