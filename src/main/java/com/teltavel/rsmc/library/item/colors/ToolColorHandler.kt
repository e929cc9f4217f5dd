package com.teltavel.rsmc.library.item.colors

/** Tools are coloured like armour: material colour with trim support */
class ToolColorHandler(color: Int) : ItemColorHandler by ArmorColorHandler(color)
