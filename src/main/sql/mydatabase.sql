-- The app's prepackaged database, built into assets/databases/mydatabase by the build.
PRAGMA user_version = 1;
BEGIN;
DROP TABLE IF EXISTS tbl_allTableList;
CREATE TABLE tbl_allTableList (ListID INTEGER PRIMARY KEY, ListTableName TEXT, Title TEXT, PurchaseCheck TEXT, Identifier TEXT);
INSERT INTO tbl_allTableList VALUES (1, 'tbl_soups', 'Soups', 'YES', 'soups');
INSERT INTO tbl_allTableList VALUES (2, 'tbl_salads', 'Salads', 'YES', 'salads');
INSERT INTO tbl_allTableList VALUES (3, 'tbl_desserts', 'Desserts', 'NO', 'desserts');
DROP TABLE IF EXISTS tbl_soups;
CREATE TABLE tbl_soups (VerseID INTEGER PRIMARY KEY, VerseTitle TEXT, VerseDetail TEXT, Favorite TEXT DEFAULT 'NO');
INSERT INTO tbl_soups (VerseID, VerseTitle, VerseDetail) VALUES
  (1, 'Tomato Soup', 'Soften an onion in oil, add chopped tomatoes & stock, simmer 20 minutes and blend.'),
  (2, 'Lentil Soup', 'Simmer red lentils with onion, carrot and cumin in stock until soft, then season.'),
  (3, 'Onion Soup', 'Cook sliced onions slowly until brown, add stock and thyme, simmer 30 minutes.'),
  (4, 'Pea Soup', 'Boil peas with a potato in stock for 10 minutes, add mint and blend smooth.'),
  (5, 'Carrot Soup', 'Simmer carrots and ginger in stock until tender, blend and finish with cream.'),
  (6, 'Leek and Potato Soup', 'Sweat leeks in butter, add diced potato and stock, cook until soft and blend.'),
  (7, 'Mushroom Soup', 'Fry mushrooms with garlic, stir in flour, add milk and stock, simmer and blend.'),
  (8, 'Chicken Noodle Soup', 'Poach chicken in stock with carrot and celery, shred it and add thin noodles.'),
  (9, 'Pumpkin Soup', 'Roast pumpkin pieces, simmer with onion and stock, blend with a little nutmeg.'),
  (10, 'Bean Soup', 'Cook white beans with garlic, rosemary and stock, mash half for body.'),
  (11, 'Corn Chowder', 'Simmer corn and potato in milk with bacon and onion until thick.'),
  (12, 'Fish Soup', 'Simmer white fish with tomato, fennel and saffron in stock for 10 minutes.'),
  (13, 'Barley Soup', 'Cook pearl barley with diced vegetables in stock for 40 minutes.'),
  (14, 'Cabbage Soup', 'Simmer shredded cabbage, onion and tomato in stock with caraway.'),
  (15, 'Spinach Soup', 'Wilt spinach into hot stock with a potato, blend and add a spoon of yogurt.'),
  (16, 'Beet Soup', 'Boil grated beets with carrot and onion, add vinegar and serve with sour cream.'),
  (17, 'Garlic Soup', 'Toast garlic and bread in oil, add stock and paprika, stir in a beaten egg.'),
  (18, 'Celery Soup', 'Simmer celery and onion in stock until soft, blend and season with pepper.'),
  (19, 'Cauliflower Soup', 'Cook cauliflower in milk and stock, blend with a little cheese.'),
  (20, 'Broccoli Soup', 'Simmer broccoli with onion in stock, blend and stir in cheddar.'),
  (21, 'Vegetable Soup', 'Simmer whatever vegetables you have in stock with herbs for 25 minutes.'),
  (22, 'Rice Soup', 'Cook rice in chicken stock with lemon juice and a beaten egg.');
DROP TABLE IF EXISTS tbl_salads;
CREATE TABLE tbl_salads (VerseID INTEGER PRIMARY KEY, VerseTitle TEXT, VerseDetail TEXT, Favorite TEXT DEFAULT 'NO');
INSERT INTO tbl_salads (VerseID, VerseTitle, VerseDetail) VALUES
  (1, 'Green Salad', 'Toss lettuce with oil, lemon juice and salt.'),
  (2, 'Potato Salad', 'Mix boiled potatoes with mayonnaise, mustard and chopped chives.'),
  (3, 'Tomato Salad', 'Slice tomatoes, add red onion, oil, vinegar and basil.');
DROP TABLE IF EXISTS tbl_desserts;
CREATE TABLE tbl_desserts (VerseID INTEGER PRIMARY KEY, VerseTitle TEXT, VerseDetail TEXT, Favorite TEXT DEFAULT 'NO');
INSERT INTO tbl_desserts (VerseID, VerseTitle, VerseDetail) VALUES
  (1, 'Apple Crumble', 'Cover sliced apples with rubbed flour, butter and sugar, bake 35 minutes.'),
  (2, 'Rice Pudding', 'Simmer rice in sweet milk with vanilla until creamy.'),
  (3, 'Chocolate Mousse', 'Fold melted chocolate into whipped egg whites and chill.');
DROP TABLE IF EXISTS tbl_favorite;
CREATE TABLE tbl_favorite (VerseID INTEGER, VerseTitle TEXT, VerseDetail TEXT, Favorite TEXT, TableName TEXT, PurchaseCheck TEXT);
DROP TABLE IF EXISTS Stories;
CREATE TABLE Stories (_id INTEGER PRIMARY KEY, no INTEGER, title TEXT, image TEXT, description TEXT, type INTEGER);
INSERT INTO Stories VALUES
  (1, 1, 'Bread', 'bread', 'Flour, water, salt and yeast, baked hot.', 0),
  (2, 2, 'Butter', 'butter', 'Cream shaken until it turns.', 1),
  (3, 3, 'Cheese', 'cheese', 'Milk set with rennet and left to age.', 0);
DROP TABLE IF EXISTS Articles;
CREATE TABLE Articles (_id INTEGER PRIMARY KEY, address TEXT, name TEXT, title TEXT, categories INTEGER, subtitle TEXT, subcategory INTEGER, type INTEGER);
INSERT INTO Articles VALUES
  (1, 'knives.html', 'knives', 'Knives', 1, 'Keep them sharp', 1, 0),
  (2, 'pans.html', 'pans', 'Pans', 1, 'Heavy bottoms heat evenly', 2, 1),
  (3, 'herbs.html', 'herbs', 'Herbs', 2, 'Add soft herbs at the end', 3, 0),
  (4, 'salt.html', 'salt', 'Salt', 2, 'Season as you go', 12, 1);
DROP TABLE IF EXISTS Employees;
CREATE TABLE Employees (FirstName TEXT, LastName TEXT);
INSERT INTO Employees VALUES ('Ada', 'Baker'), ('Tom', 'Cook');
COMMIT;
