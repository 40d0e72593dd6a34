package com.zaltavia.module_pet.adapter

/** FAQ rows are article rows. */
typealias Pet_ClassroomQuestionAdapter = Pet_ClassroomAdapter
