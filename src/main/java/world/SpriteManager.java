package world;

public class SpriteManager 
{
	
	
	public static byte dynamicSpritesNumber;
	public static byte staticSpritesNumber;
	
	public static Sprite2D[] dynamicSprites;//all sprites in the sprites table (tables are homogenous)
	public static Sprite2D[] staticSprites;
	
	
	
	/**
	 * Fills the static fields on construction, with two single-angle sprites of height 100. Making
	 * a second instance loads them again.
	 */
	public SpriteManager() throws Exception
	{
		
		//static table of objeccts, no height limitation here
		staticSpritesNumber=2;
		
		staticSprites = new Sprite2D[staticSpritesNumber];
		staticSprites[0] = new Sprite2D("/drzewo2.sprite",100,null,null,false,false);
		staticSprites[1] = new Sprite2D("/drzewo4.sprite",100,null,null,false,false);
		

	}
	
	/**
	 * Numbers at or above the count give null instead of throwing. Negative numbers still throw.
	 */
	public  static Sprite2D returnStaticSprite(int number)
	{
		//for fast return when the values are known by previous retrieval
		
		if(number < staticSpritesNumber)
			return staticSprites[number];
		else return null;
		
		
	}
}
