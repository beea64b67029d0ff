// Stand-in for SVGAPlayer's SVGAVideoEntity (com.opensource.svgaplayer), not served by any registry:
// the parsed animation, which this stand-in does not decode, so it holds nothing.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
