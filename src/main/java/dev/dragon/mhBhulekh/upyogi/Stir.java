/*
 * Holds the web address that Paha opens from its view button.
 */
package dev.dragon.mhBhulekh.upyogi;

public class Stir
{
	public static final String LINK ="https://mahabhulekh.maharashtra.gov.in/";
}
