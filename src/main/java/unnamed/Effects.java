/*
 * Effect ids for ScreenEffects.play; the hud draws its gold circle for coin.
 */
package unnamed;

final class Effects 
{
	static final int coin = 1;
}
