/*
 * Abstract class that joins l1_2 with g0_2 and adds no members.
 */
package gd;

import fd.g0_2;
import fd.l1_2;

public abstract class f_2 extends l1_2 implements g0_2
{
}
