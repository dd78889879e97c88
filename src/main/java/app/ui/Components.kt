/*
 * Three composables for screen content: a grey rounded placeholder block, a column of item texts,
 * and a card with a title and an optional subtitle. The composer and changed parameters are taken
 * but not read.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.combinator.TransformElement
import app.compose.CardModel
import app.ui.theme.AppFontFamily
import theme.AppColors

/** An empty grey block that holds the place of content still to come. */
@Composable
fun Placeholder(modifier: TransformElement, composer: Composer, changed: Int) {
    // The caller's modifier comes first, and full width and a fixed 48 dp height are then added to
    // it.
    Box(modifier.fillMaxWidth().height(48.dp).background(Color.LightGray, RoundedCornerShape(12.dp)))
}

/** The texts of [items], one a line. */
@Composable
fun ItemList(items: List<*>, modifier: Modifier, composer: Composer, changed: Int) {
    Column(modifier) {
        // Each item shows its toString; an empty list gives an empty column.
        for (item in items) {
            Text(item.toString(), Modifier.padding(vertical = 8.dp), fontSize = 16.sp, fontFamily = AppFontFamily)
        }
    }
}

/** A card with the model's title and, when it has one, its subtitle. */
@Composable
fun ItemCard(card: CardModel, modifier: Modifier, composer: Composer, changed: Int) {
    // The fill takes the first colour of the card gradient, and the padding after the background
    // lies inside the rounded fill.
    Column(modifier.fillMaxWidth().background(Color(AppColors.cardGradient.first().value), RoundedCornerShape(24.dp)).padding(24.dp)) {
        Text(card.title, color = Color(AppColors.titleText), fontSize = 20.sp, fontFamily = AppFontFamily)
        card.subtitle?.let { Text(it, Modifier.padding(top = 12.dp), color = Color(AppColors.subtitleText), fontSize = 16.sp) }
    }
}
